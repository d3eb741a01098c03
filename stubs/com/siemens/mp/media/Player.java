/*
 * Stand-in for the Siemens S55 phone's API (com.siemens.mp.media): plays a MIDI sequence through
 * the JDK sequencer when the machine has one, and prints a line for each start either way. As on
 * the phone, a tune that runs to its end keeps its sequencer until close; its listener is told.
 */
package com.siemens.mp.media;

import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

public class Player
{
	private final Sequence sequence;
	private Sequencer sequencer;
	private int loopCount = 1;
	private PlayerListener listener;

	Player(Sequence sequence)
	{
		this.sequence = sequence;
	}

	public void realize() throws MediaException
	{
		try
		{
			sequencer = MidiSystem.getSequencer();
		}
		catch (Exception e)
		{
			sequencer = null; // no sequencer on this machine: the printed line is the whole effect
		}
	}

	public void prefetch() throws MediaException
	{
		try
		{
			if (sequencer != null)
			{
				sequencer.open();
				sequencer.setSequence(sequence);
			}
		}
		catch (Exception e)
		{
			close();
		}
	}

	public void addPlayerListener(PlayerListener playerListener)
	{
		listener = playerListener;
	}

	/** Times the tune is played; -1 loops until stop. */
	public void setLoopCount(int count) throws MediaException
	{
		loopCount = count;
	}

	public void start() throws MediaException
	{
		System.out.println("MIDI: " + sequence.getTracks().length + " track(s), "
				+ sequence.getMicrosecondLength() / 1000 + " ms, loop " + loopCount);
		if (sequencer == null)
			return;
		sequencer.setLoopCount(loopCount < 0 ? Sequencer.LOOP_CONTINUOUSLY : loopCount - 1);
		sequencer.addMetaEventListener(m -> {
			if (m.getType() == 47 && listener != null) // end of track: the tune has run to its end
				listener.playerUpdate(this, PlayerListener.END_OF_MEDIA, null);
		});
		sequencer.start();
	}

	public void stop() throws MediaException
	{
		if (sequencer != null)
			sequencer.stop();
	}

	public void close()
	{
		if (sequencer != null)
			sequencer.close();
		sequencer = null;
	}

	public void deallocate()
	{
		close();
	}
}
