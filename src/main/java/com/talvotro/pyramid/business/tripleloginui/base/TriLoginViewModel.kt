package com.talvotro.pyramid.business.tripleloginui.base

import com.talvotro.pyramid.business.tripleloginui.R

/** What every login screen's action bar shows. */
open class TriLoginViewModel(val title: String?, val backIcon: Int = R.drawable.triple_back)
