package app.result

import androidx.appcompat.app.AppCompatActivity

class WordResultActivity : AppCompatActivity()
