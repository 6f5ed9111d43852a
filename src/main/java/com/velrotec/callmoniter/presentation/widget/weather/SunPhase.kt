package com.velrotec.callmoniter.presentation.widget.weather

/** Which crossing of the horizon SunTimeCalculator computes: sunrise or sunset. */
enum class SunPhase {
    Morning,
    Evening,
}
