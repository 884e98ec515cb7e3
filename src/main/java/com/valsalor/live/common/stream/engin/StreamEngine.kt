/*
 * An empty class with no members, state or behavior.
 */
package com.valsalor.live.common.stream.engin

class StreamEngine
