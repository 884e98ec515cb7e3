/*
 * Immutable user record with profile image URLs, nickname, country, an online flag and integer
 * type codes.
 */
package com.valsalor.live.data

/**
 * Not Serializable, and all eight fields are required and non-null.
 */
data class MatchHistoryUser(val country : String
                              , val head_img_url : String
                              , val index_img_url : String
                              , val nick_name : String
                              , val online_status : Boolean
                              , val source_type : Int
                              , val type : Int
                              , val user_id : Int
)
