/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.valsalor.live.data

class PayTrackEventDataExternalSyntheticBackport0
