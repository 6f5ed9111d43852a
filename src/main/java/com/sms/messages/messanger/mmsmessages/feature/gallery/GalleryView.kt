/*
 * Gallery screen's view contract, rendered from GalleryState.
 */
package com.sms.messages.messanger.mmsmessages.feature.gallery

import com.sms.messages.messanger.mmsmessages.common.base.RpViewContract

interface GalleryView : RpViewContract<GalleryState>
