package app.login.model

/** Reply codes of the login service that the flows act on. */
enum class ErrorCode(val code: Int) {
    UN_REGISTER_ERROR(6),
    ALREADY_SUBMIT_Y_ERROR(7),
    CONSIGNEE_CHECK(8);

    fun matches(replyCode: Int?): Boolean = replyCode == code
}
