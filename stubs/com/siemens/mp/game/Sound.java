/*
 * Stand-in for the Siemens S55 phone's API (com.siemens.mp.game): plays a square-wave tone on the
 * machine's audio line when it has one, and prints the tone either way.
 */
package com.siemens.mp.game;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;

public class Sound
{
	private static final int RATE = 8000;

	public static void playTone(int freq, int time)
	{
		System.out.println("Tone: " + freq + " Hz, " + time + " ms");
		byte[] wave = new byte[RATE * time / 1000];
		for (int i = 0; i < wave.length; i++)
			wave[i] = (byte) ((i * 2 * freq / RATE) % 2 == 0 ? 60 : -60);
		try
		{
			Clip clip = AudioSystem.getClip();
			clip.open(new AudioFormat(RATE, 8, 1, true, false), wave, 0, wave.length);
			clip.addLineListener(e -> {
				if (e.getType() == LineEvent.Type.STOP)
					clip.close();
			});
			clip.start();
		}
		catch (Exception e)
		{
			// no audio line on this machine: the printed line is the whole effect
		}
	}
}
