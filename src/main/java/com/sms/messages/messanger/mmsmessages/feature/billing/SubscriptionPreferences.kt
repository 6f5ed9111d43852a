/*
 * Stores subscription plan data in one private SharedPreferences file. Each PlanDetails is
 * serialized to JSON with Gson under a fixed key for the yearly, monthly, weekly or selected main
 * plan. The default plan type is kept as its enum name. The per-plan save and get methods only
 * choose the key and delegate to the two generic methods, so a plan reads back only after a save
 * under the same key.
 */
package com.sms.messages.messanger.mmsmessages.feature.billing

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

object SubscriptionPreferences {

    private const val PREFS_NAME = "subscription_prefs"
    private const val KEY_YEARLY_PLAN = "yearly_plan"
    private const val KEY_MONTHLY_PLAN = "monthly_plan"
    private const val KEY_WEEKLY_PLAN = "weekly_plan"
    private const val DEFAULT_PLAN_KEY = "default_plan_type"
    private const val SELECTED_PLAN_KEY="selected_main_plan"


    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Writes through apply, which updates the in-memory preferences at once and persists to disk
     * asynchronously, so a read right after already sees the new value.
     */
    fun savePlanDetails(context: Context, key: String, planDetails: InAppPurchaseUtils.Companion.PlanDetails) {
        val sharedPreferences = getPrefs(context)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(planDetails)
        editor.putString(key, json)
        editor.apply()
    }

    /**
     * Returns null when the key was never saved; a stored string that is not valid JSON for
     * PlanDetails makes Gson throw.
     */
    fun getPlanDetails(context: Context, key: String): InAppPurchaseUtils.Companion.PlanDetails? {
        val sharedPreferences = getPrefs(context)
        val gson = Gson()
        val json = sharedPreferences.getString(key, null)
        return if (json != null) gson.fromJson(json, InAppPurchaseUtils.Companion.PlanDetails::class.java) else null
    }

    fun saveDefaultPlanType(context: Context, planType: InAppPurchaseUtils.Companion.PlanType) {
        val sharedPreferences = getPrefs(context)
        sharedPreferences.edit().putString(DEFAULT_PLAN_KEY, planType.name).apply()
    }

    fun getDefaultPlanType(context: Context): InAppPurchaseUtils.Companion.PlanType {
        val sharedPreferences = getPrefs(context)
        // When nothing is stored, the default is YEARLY_PLAN; the elvis fallback on the next line
        // also covers a null read.
        val planTypeName = sharedPreferences.getString(DEFAULT_PLAN_KEY, InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN.name)
        // valueOf throws IllegalArgumentException if the stored name matches no PlanType constant,
        // for example after a constant is renamed.
        return InAppPurchaseUtils.Companion.PlanType.valueOf(planTypeName ?:  InAppPurchaseUtils.Companion.PlanType.YEARLY_PLAN.name)
    }

    fun saveYearlyPlan(context: Context, planDetails: InAppPurchaseUtils.Companion.PlanDetails) {
        savePlanDetails(context, KEY_YEARLY_PLAN, planDetails)
    }

    fun saveMonthlyPlan(context: Context, planDetails: InAppPurchaseUtils.Companion.PlanDetails) {
        savePlanDetails(context, KEY_MONTHLY_PLAN, planDetails)
    }

    fun saveWeeklyPlan(context: Context, planDetails: InAppPurchaseUtils.Companion.PlanDetails) {
        savePlanDetails(context, KEY_WEEKLY_PLAN, planDetails)
    }

    fun getYearlyPlan(context: Context): InAppPurchaseUtils.Companion.PlanDetails? {
        return getPlanDetails(context, KEY_YEARLY_PLAN)
    }

    fun getMonthlyPlan(context: Context): InAppPurchaseUtils.Companion.PlanDetails? {
        return getPlanDetails(context, KEY_MONTHLY_PLAN)
    }

    fun getWeeklyPlan(context: Context): InAppPurchaseUtils.Companion.PlanDetails? {
        return getPlanDetails(context, KEY_WEEKLY_PLAN)
    }

    /**
     * Uses the same PlanDetails format as the per-period keys but is a separate entry, so saving a
     * yearly, monthly or weekly plan does not change it.
     */
    fun saveSelectedMainPlan(context: Context, planDetails: InAppPurchaseUtils.Companion.PlanDetails) {
        savePlanDetails(context, SELECTED_PLAN_KEY, planDetails)
    }

    fun getSelectedMainPlan(context: Context): InAppPurchaseUtils.Companion.PlanDetails? {
        return getPlanDetails(context, SELECTED_PLAN_KEY)
    }
}
