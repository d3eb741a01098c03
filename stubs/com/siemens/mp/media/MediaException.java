/*
 * Stand-in for the Siemens S55 phone's API (com.siemens.mp.media): the failure a Player reports
 * for data it cannot play.
 */
package com.siemens.mp.media;

public class MediaException extends Exception
{
	public MediaException(String reason)
	{
		super(reason);
	}
}
