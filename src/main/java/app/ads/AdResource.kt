package app.ads

import ads.core.AdLoadState

/**
 * @param adIds Ad unit IDs of this resource
 */
data class AdResource(val adIds: AdLoadState, val placement:String)
