package app.result

import androidx.appcompat.app.AppCompatActivity

class SignResultActivity : AppCompatActivity()
