/*
 * Feeds a one-second 440 Hz tone through Sonic and checks what comes out. Speed should shorten the
 * audio and keep the tone's frequency, while pitch should raise the frequency and keep the length.
 * process runs one full pass: queue the input, mark the end of stream, then drain every frame.
 * crossings counts sign changes on the first channel as a measure of frequency.
 */
package com.google.android.exoplayer2.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ShortBuffer;

import org.junit.Test;

public class SpeedPitchTest {
    private static final int RATE = 44100;

    /** One second of a 440 Hz tone, the same on every channel. */
    private static short[] tone(int channels) {
        short[] samples = new short[RATE * channels];
        for (int frame = 0; frame < RATE; frame++) {
            // An amplitude of 10000 fits easily in a short. Each cycle changes sign twice, so the
            // tone gives about 880 crossings.
            short value = (short) (10000 * Math.sin(2 * Math.PI * 440 * frame / RATE));
            for (int channel = 0; channel < channels; channel++) {
                samples[frame * channels + channel] = value;
            }
        }
        return samples;
    }

    private static short[] process(short[] input, int channels, float speed, float pitch) {
        Sonic sonic = new Sonic(RATE, channels);
        sonic.setSpeed(speed);
        sonic.setPitch(pitch);
        sonic.queueInput(ShortBuffer.wrap(input));
        sonic.queueEndOfStream();
        // The buffer is sized after the end of stream, so one getOutput call takes every frame,
        // and the assertion checks that none are left.
        ShortBuffer output = ShortBuffer.allocate(sonic.getFramesAvailable() * channels);
        sonic.getOutput(output);
        assertEquals(0, sonic.getFramesAvailable());
        return output.array();
    }

    /** Sign changes of the first channel. */
    private static int crossings(short[] samples, int channels) {
        int count = 0;
        // Stepping by channels compares each frame's first sample with the first sample of the
        // frame before it.
        for (int i = channels; i < samples.length; i += channels) {
            if ((samples[i - channels] < 0) != (samples[i] < 0)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void speedChangesTheLengthOnly() {
        short[] input = tone(1);
        assertArrayEquals(input, process(input, 1, 1f, 1f));

        short[] fast = process(input, 1, 2f, 1f);
        assertEquals(RATE / 2, fast.length);
        // At speed 2 the 22050 frames keep 440 Hz, so they hold about 440 crossings; doubling that
        // should match the input's 880 within 20.
        assertEquals(crossings(input, 1), crossings(fast, 1) * 2, 20);
    }

    @Test
    public void pitchKeepsTheLengthInMonoAndStereo() {
        for (int channels = 1; channels <= 2; channels++) {
            short[] input = tone(channels);
            short[] raised = process(input, channels, 1f, 1.5f);
            // A 1 percent tolerance allows 441 frames of difference per channel.
            assertEquals(RATE * channels, raised.length, 0.01 * RATE * channels);
            // Pitch 1.5 should turn about 880 crossings into about 1320.
            assertEquals(crossings(input, channels) * 1.5, crossings(raised, channels), 20);
        }
    }
}
