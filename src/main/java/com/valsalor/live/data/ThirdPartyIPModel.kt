/*
 * Holds a nullable country_code defaulting to empty; as a plain class it lacks data-class
 * equality.
 */
package com.valsalor.live.data

class ThirdPartyIPModel(
        var country_code: String? = ""
)
