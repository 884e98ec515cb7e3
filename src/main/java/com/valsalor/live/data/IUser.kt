package com.valsalor.live.data

/**
 * Read-only contract: implementers need only expose getters for these three Ints.
 */
interface IUser {
    val userGender: Int
    val userType: Int
    val userLevel: Int
}
