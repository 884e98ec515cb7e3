/*
 * Derives each Lottie animation's asset paths from its base folder, e.g. FIND gives
 * anim/lottie/find/data.json.
 */
package com.valsalor.live.common

enum class LottieAnim(base: String) {
    FIND("anim/lottie/find"),
    HOME("anim/lottie/home"),
    LIVE("anim/lottie/live"),
    MESSAGE("anim/lottie/message"),
    MINE("anim/lottie/mine");

    val json = "$base/data.json"
    val images = "$base/images"
}
