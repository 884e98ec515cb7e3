/*
 * Groups seven Description values by sign-in provider and action into one Serializable value.
 */
package com.valsalor.live.data

import java.io.Serializable

/**
 * Only mailbox lacks a register entry; each other provider has both.
 */
data class LoginConfig(val appleid_login: Description,
                         val appleid_register: Description,
                         val facebook_login: Description,
                         val facebook_register: Description,
                         val google_login: Description,
                         val google_register: Description,
                         val mailbox_login: Description) : Serializable
