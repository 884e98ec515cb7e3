/*
 * Holds no state of its own beyond what the base state view model provides.
 */
package com.valsalor.live.ui.web

import com.valsalor.live.common.base.BaseStateViewModel

class WebViewModel : BaseStateViewModel()
