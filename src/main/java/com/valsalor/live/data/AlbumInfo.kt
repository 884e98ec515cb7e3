/*
 * Wraps a user photo or video as a multi-type list item. The photo constructor and the id-and-sort
 * constructor set itemType 1, and the video constructor sets 2. Fields are copied from the source
 * object and stay mutable afterwards.
 */
package com.valsalor.live.data

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity

class AlbumInfo(override val itemType: Int) : MultiItemEntity {

    var id: Int = 0
    var zan: Int = 0
    var isUpload: Boolean = false
        set
    var img_url: String = ""

    var audit_status: Int = 0
    var video_url: String = ""

    var video_bought_count: Int? = 0

    var photo_bought_count: Int? = 0

    var sort: Int = 0
    var secret_status: Int = 0

    var uri: Uri? = null

    constructor(userPhoto: UserPhoto,
                sort: Int = userPhoto.sort,
                isUpload: Boolean = false,
                audit_status: Int = 0,
                secret_status: Int = 1) : this(1) {

        this.id = userPhoto.id
        this.img_url = userPhoto.img_url
        this.sort = sort
        this.isUpload = isUpload

        // 0 means derive the status from the photo itself
        if (audit_status == 0) {
            // An auditing photo gets 2 and any other photo gets 1, so a photo with isAuditing
            // false and the default argument ends with audit_status 1.
            this.audit_status = if (userPhoto.isAuditing) {
                2
            } else {
                1
            }
        } else {
            this.audit_status = audit_status
        }

        this.photo_bought_count = userPhoto.photo_bought_count
        this.secret_status = secret_status
    }

    /**
     * Unlike the photo constructor, this stores audit_status as given, so the default 0 stays 0.
     * It also copies the video's like count into zan.
     */
    constructor(userVideo: UserVideo, sort: Int = userVideo.sort,
                uri: Uri? = null, isUpload: Boolean = false,
                audit_status: Int = 0,
                secret_status: Int = 1) : this(2) {

        this.id = userVideo.id
        this.img_url = userVideo.video_img_url
        this.video_url = userVideo.video_url
        this.sort = sort
        this.uri = uri
        this.isUpload = isUpload
        this.zan = userVideo.video_like_count
        this.audit_status = audit_status
        this.video_bought_count = userVideo.video_bought_count
        this.secret_status = secret_status
    }

    /**
     * Builds a photo-type item with only id and sort set, so img_url stays empty and audit_status
     * stays 0.
     */
    constructor(id: Int, sort: Int) : this(1) {
        this.id = id
        this.sort = sort
    }
}
