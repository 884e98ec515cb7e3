/*
 * Immutable user record with a String uid, an Int like_status and a non-null pl string list.
 */
package com.valsalor.live.data

data class MatchUserInfo(val h_img : String
                           , val like_status : Int
                           , val nick : String
                           , val pl : List<String>
                           , val uid : String
)
