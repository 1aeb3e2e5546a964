package com.pelteno.android.takefive.extensions.event

/**
* Event to notify when token is expired
*/
class TokenTimeOutEvent
