/*
 * Stand-in for the Siemens S55 phone's API (com.siemens.mp.media): what a Player tells its
 * listener, here only that the tune has run to its end.
 */
package com.siemens.mp.media;

public interface PlayerListener
{
	String END_OF_MEDIA = "endOfMedia";

	void playerUpdate(Player player, String event, Object eventData);
}
