package com.talvotro.pyramid.business.tripleloginui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

/** The agreement check box under the login form; its text comes from the layout. */
class ProtocolCheckView(context: Context, attrs: AttributeSet?) : CheckBox(context, attrs)
