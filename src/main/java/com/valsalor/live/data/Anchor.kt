package com.valsalor.live.data

/**
 * Anchor list entry where only onLineState is mutable and country, countryImg, cover and avatar
 * may be null.
 */
data class Anchor(val id: Int,
                  val nickName: String,
                  var onLineState: Int,
                  val country: String?,
                  val countryImg: String?,
                  val cover: String?,
                  val avatar: String?,
                  val price: Int)
