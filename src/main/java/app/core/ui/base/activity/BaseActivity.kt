package app.core.ui.base.activity

import androidx.appcompat.app.AppCompatActivity

/** Base of the splash screens. */
open class BaseActivity : AppCompatActivity()
