/*
 * Empty view model on BaseStateViewModel that adds no members of its own.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.common.base.BaseStateViewModel

class GroupInfoViewModel : BaseStateViewModel() {

}
