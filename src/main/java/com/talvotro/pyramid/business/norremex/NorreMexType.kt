package com.talvotro.pyramid.business.norremex

/** Business types sent to the login service; sType is the service's number for each. */
enum class NorreMexType(val sType: Int) {
    ACCOUNT_LOGIN(1)
}
