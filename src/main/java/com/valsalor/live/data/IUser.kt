/*
 * Contract for exposing a user's gender, type and level as integers.
 */
package com.valsalor.live.data

interface IUser {
    fun getUserGender(): Int
    fun getUserType(): Int
    fun getUserLevel(): Int
}
