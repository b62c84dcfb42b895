// Stand-in for the maker's video player SDK (com.vcc.playerexts), which is not available: the log event
// the player hands to the app. The stand-in player logs nothing, so the event carries nothing.
package com.vcc.playerexts;

public class LogEvent {}
