/*
 * Stand-in for the Siemens S55 phone's API (com.siemens.mp.media): makes a Player from a MIDI
 * stream, read through the JDK's javax.sound.midi.
 */
package com.siemens.mp.media;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;

public class Manager
{
	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException
	{
		if (stream == null)
			throw new IOException("no stream for " + type);
		try
		{
			return new Player(MidiSystem.getSequence(new BufferedInputStream(stream)));
		}
		catch (InvalidMidiDataException e)
		{
			throw new MediaException("not " + type + ": " + e.getMessage());
		}
	}
}
