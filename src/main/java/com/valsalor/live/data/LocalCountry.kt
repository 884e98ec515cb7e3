/*
 * Holds one country's code, names and TelCode as strings, and is not Serializable.
 */
package com.valsalor.live.data

data class LocalCountry(
  val CountryCode: String,
  val CountryEN: String,
  val CountryName: String,
  val TelCode: String
)
