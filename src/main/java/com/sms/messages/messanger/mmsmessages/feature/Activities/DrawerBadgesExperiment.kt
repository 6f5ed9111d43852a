package com.sms.messages.messanger.mmsmessages.feature.Activities

import javax.inject.Inject

/**
 * Experiment flag for badges on the drawer rows. HomePage receives it; no variant is run yet.
 */
class DrawerBadgesExperiment @Inject constructor()
