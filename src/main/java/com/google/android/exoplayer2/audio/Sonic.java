/*
 * Changes the speed and pitch of interleaved 16-bit audio. queueInput appends frames to the input
 * buffer and processes them. When the speed-to-pitch rate is near 1, input is copied straight to
 * the output; otherwise pitch periods are found by a difference search, and whole periods are
 * dropped or repeated using crossfades. When pitch is not 1, the newly produced output is
 * resampled by linear interpolation. getOutput drains the output, and queueEndOfStream flushes the
 * remaining input with padding.
 */
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.util.Assertions;

import java.nio.ShortBuffer;
import java.util.Arrays;

final class Sonic {

  // Sample rate in Hz.
  private final int sampleRate;
  // Number of interleaved channels.
  private final int b;
  // Shortest and longest pitch period searched, in frames.
  private final int c;
  private final int d;
  // Frames needed in the input buffer before it is processed.
  private final int e;
  // Downsampled samples used for the period search.
  private final short[] f;
  // Input buffer capacity, buffer and frame count.
  private int g;
  private short[] h;
  private int q;
  // Output buffer capacity, buffer and frame count.
  private int i;
  private short[] j;
  private int r;
  // Pitch buffer capacity, buffer and frame count.
  private int k;
  private short[] l;
  private int s;

  // Previous period and its minimum difference.
  private int prevPeriod;
  private int prevMinDiff;
  // Minimum and maximum differences of the last period search.
  private int minDiff;
  private int maxDiff;
  // Frames still to be copied unchanged from the input.
  private int t;
  // Speed and pitch factors.
  private float speed;
  private float pitch;
  // Resampling positions on the input and the output side.
  private int m;
  private int n;

  public Sonic(int sampleRate, int channelCount) {
    this.sampleRate = sampleRate;
    b = channelCount;
    // At 44100 Hz this gives c = 110, d = 678 and e = 1356 frames, which is two of the longest
    // periods.
    c = sampleRate / 400;
    d = sampleRate / 65;
    e = 2 * d;
    f = new short[e];
    g = e;
    h = new short[e * b];
    i = e;
    j = new short[e * b];
    k = e;
    l = new short[e * b];
    m = 0;
    n = 0;
    prevPeriod = 0;
    speed = 1.0F;
    pitch = 1.0F;
  }

  public void queueEndOfStream() {
    int frames = q;
    float rate = speed / pitch;
    // The output still owed: with 1000 input frames, speed 2, pitch 1 and an empty pitch buffer,
    // 500 frames are expected beyond r.
    int expectedFrames = r + (int) ((frames / rate + s) / pitch + 0.5F);
    // The 2 * e frames of silence let the loop, which needs e frames past its position, reach the
    // last real frames.
    b(e * 2 + frames);
    for (int xSample = 0; xSample < e * 2 * b; xSample++) {
      h[b * frames + xSample] = 0;
    }
    q += 2 * e;
    c();
    if (r > expectedFrames) {
      r = expectedFrames;
    }
    q = 0;
    t = 0;
    s = 0;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  public void queueInput(ShortBuffer buffer) {
    // Only whole frames are read: with 2 channels and 7 shorts remaining, 3 frames (6 shorts) are
    // taken and one short stays in the buffer.
    int inputFramesToWrite = buffer.remaining() / b;
    int originalRemaining = b * inputFramesToWrite * 2;
    b(inputFramesToWrite);
    buffer.get(h, q * b, originalRemaining / 2);
    q += inputFramesToWrite;
    c();
  }

  public int getFramesAvailable() {
    return r;
  }

  public void setPitch(float pitch) {
    this.pitch = pitch;
  }

  public void getOutput(ShortBuffer buffer) {
    int framesToRead = Math.min(buffer.remaining() / b, r);
    buffer.put(j, 0, b * framesToRead);
    r -= framesToRead;
    System.arraycopy(j, framesToRead * b, j, 0, r * b);
  }

  private void c() {
    int originalOutputFrameCount = r;
    float rate = speed / pitch;
    // Near a rate of 1 no period needs dropping or repeating, so all input is copied at once.
    if (rate > 1.00001 || rate < 0.99999) {
      c(rate);
    } else {
      a(h, 0, q);
      q = 0;
    }

    if (pitch != 1.0F) {
      a(pitch, originalOutputFrameCount);
    }
  }

  private void c(float rate) {
    if (q < e) {
      return;
    }

    int position = 0;
    int frameCount = q;
    do {
      int period;
      // While t is positive, frames are copied unchanged instead of searched, which spaces the
      // dropped or repeated periods apart.
      if (t > 0) {
        period = d(position);
      } else {
        period = a(h, position, true);
        if (rate > 1.0) {
          period += a(h, position, rate, period);
        } else {
          period = b(h, position, rate, period);
        }
      }
      position += period;
    } while (position + e <= frameCount);

    c(position);
  }

  private int a(short[] in, int position, float rate, int period) {
    int remainingPeriod;
    // The caller consumes period + remainingPeriod frames and outputs remainingPeriod: period 100
    // at rate 3 turns 150 frames into 50; at rate 1.5, t is 100, so 300 frames in give 200 out.
    if (rate >= 2.0F) {
      remainingPeriod = (int) (period / (rate - 1.0F));
    } else {
      t = (int) (period * (2.0F - rate) / (rate - 1.0F));
      remainingPeriod = period;
    }
    a(remainingPeriod);
    // Fades the period at position out while fading the next period in.
    a(remainingPeriod, b, j, r, in, position, in, position + period);
    r += remainingPeriod;
    return remainingPeriod;
  }

  private int b(short[] in, int position, float rate, int period) {
    int remainingPeriod;
    // The caller consumes only remainingPeriod frames: period 100 at rate 0.25 turns 33 frames
    // into 133; at rate 0.75, t is 200, so 300 frames in give 400 out.
    if (rate < 0.5F) {
      remainingPeriod = (int) (period * rate / (1.0F - rate));
    } else {
      t = (int) (period * (2.0F * rate - 1.0F) / (1.0F - rate));
      remainingPeriod = period;
    }
    int totalPeriod = period + remainingPeriod;
    a(totalPeriod);
    System.arraycopy(in, b * position, j, r * b, b * period);
    // After the period is copied once, a crossfade from the following period back into this one
    // repeats it.
    a(remainingPeriod, b, j, r + period, in, position + period, in, position);
    r += totalPeriod;
    return remainingPeriod;
  }

  private int d(int position) {
    int copyFrames = Math.min(e, t);
    a(h, position, copyFrames);
    t -= copyFrames;
    return copyFrames;
  }

  private void c(int position) {
    int remainingFrames = q - position;
    System.arraycopy(h, position * b, h, 0, b * remainingFrames);
    q = remainingFrames;
  }

  private void a(short[] in, int position, int frameCount) {
    a(frameCount);
    System.arraycopy(in, position * b, j, r * b, b * frameCount);
    r += frameCount;
  }

  private void b(int frameCount) {
    if (q + frameCount > g) {
      // Capacity grows by half plus the request: 1356 frames needing 2000 more becomes 1356 + 678
      // + 2000 = 4034, and Arrays.copyOf keeps the contents.
      g += g / 2 + frameCount;
      h = Arrays.copyOf(h, g * b);
    }
  }

  private void a(int frameCount) {
    if (r + frameCount > i) {
      i += i / 2 + frameCount;
      j = Arrays.copyOf(j, i * b);
    }
  }

  private int a(short[] in, int position, boolean priorHandled) {
    // Above 4 kHz the period is first searched on downsampled data.
    int skip = sampleRate > 4000 ? sampleRate / 4000 : 1;
    int period;
    // At 44100 Hz skip is 11; mono input at 4 kHz or below is searched directly, and any other
    // input is averaged into f first.
    if (b == 1 && skip == 1) {
      period = a(in, position, c, d);
    } else {
      b(in, position, skip);
      period = a(f, 0, c / skip, d / skip);
      if (skip != 1) {
        // Refines the coarse result at full rate within 4 * skip frames on either side, clamped to
        // [c, d]: a coarse 20 with skip 11 searches 176 to 264.
        int scaledPeriod = period * skip;
        int margin = skip * 4;
        int min = scaledPeriod - margin;
        int max = scaledPeriod + margin;
        if (min < c) {
          min = c;
        }
        if (max > d) {
          max = d;
        }
        if (b == 1) {
          period = a(in, position, min, max);
        } else {
          b(in, position, 1);
          period = a(f, 0, min, max);
        }
      }
    }

    // minDiff and maxDiff come from the search just run; prevMinDiff and prevPeriod carry over.
    int result = a(minDiff, maxDiff, priorHandled) ? prevPeriod : period;
    prevMinDiff = minDiff;
    prevPeriod = period;
    return result;
  }

  // Whether the previous period should be used instead of the one just found.
  private boolean a(int minDiff, int maxDiff, boolean priorHandled) {
    boolean similarEnough;
    if (minDiff == 0) {
      similarEnough = false;
    } else if (prevPeriod == 0) {
      similarEnough = false;
    } else {
      if (priorHandled) {
        // The previous period is used only if the new best difference exceeds 1.5 times the
        // previous one and the worst difference is at most three times the best.
        if (maxDiff > minDiff * 3) {
          similarEnough = false;
        } else {
          similarEnough = minDiff * 2 > prevMinDiff * 3;
        }
      } else {
        similarEnough = minDiff > prevMinDiff;
      }
    }
    return similarEnough;
  }

  private void b(short[] in, int position, int skip) {
    // Each f sample is the mean of skip frames across all channels; 2 channels with skip 11
    // average 22 shorts per sample.
    int sampleCount = e / skip;
    int xIncrement = b * skip;
    int xOffset = position * b;
    for (int xSample = 0; xSample < sampleCount; xSample++) {
      int sum = 0;
      for (int sample = 0; sample < xIncrement; sample++) {
        sum += in[xSample * xIncrement + xOffset + sample];
      }
      f[xSample] = (short) (sum / xIncrement);
    }
  }

  private void a(float pitch, int start) {
    if (r == start) {
      return;
    }

    int newSampleRate = (int) (sampleRate / pitch);
    int oldSampleRate = sampleRate;
    // Halving both rates keeps their ratio, and keeps (m + 1) * newSampleRate at most 2^28.
    while (newSampleRate > 16384 || oldSampleRate > 16384) {
      newSampleRate /= 2;
      oldSampleRate /= 2;
    }

    e(start);
    for (int position = 0; position < s - 1; position++) {
      // m counts input frames and n output frames within a cycle of oldSampleRate inputs. At 16000
      // Hz with pitch 2, rates 16000 and 8000 give one output per two inputs.
      while ((m + 1) * newSampleRate > n * oldSampleRate) {
        a(1);
        for (int channel = 0; channel < b; channel++) {
          j[r * b + channel] = b(l, b * position + channel, oldSampleRate, newSampleRate);
        }
        n++;
        r++;
      }
      m++;
      if (m == oldSampleRate) {
        m = 0;
        // After oldSampleRate inputs, exactly newSampleRate outputs exist, so both counters
        // restart.
        Assertions.checkState(n == newSampleRate);
        n = 0;
      }
    }
    f(s - 1);
  }

  private void e(int start) {
    int outputFrameCount = r - start;
    if (s + outputFrameCount > k) {
      k += k / 2 + outputFrameCount;
      l = Arrays.copyOf(l, k * b);
    }
    System.arraycopy(j, b * start, l, s * b, b * outputFrameCount);
    r = start;
    s += outputFrameCount;
  }

  private void f(int frameCount) {
    if (frameCount == 0) {
      return;
    }
    System.arraycopy(l, b * frameCount, l, 0, (s - frameCount) * b);
    s -= frameCount;
  }

  private short b(short[] buffer, int position, int oldSampleRate, int newSampleRate) {
    short left = buffer[position];
    short right = buffer[position + b];
    int outputPosition = n * oldSampleRate;
    int inputPosition = m * newSampleRate;
    int nextInputPosition = (m + 1) * newSampleRate;
    int leftWeight = nextInputPosition - outputPosition;
    int totalWeight = nextInputPosition - inputPosition;
    // Weights the two frames by their distance to the output position: at 16000 Hz with pitch 0.5,
    // m = 0 and n = 1 give weights of 8000 out of 16000, which is the midpoint.
    return (short) ((left * leftWeight + (totalWeight - leftWeight) * right) / totalWeight);
  }

  private static void a(
      int frameCount,
      int channelCount,
      short[] out,
      int outPosition,
      short[] rampDown,
      int rampDownPosition,
      short[] rampUp,
      int rampUpPosition) {
    for (int channel = 0; channel < channelCount; channel++) {
      int o = outPosition * channelCount + channel;
      int u = rampUpPosition * channelCount + channel;
      int d = rampDownPosition * channelCount + channel;
      for (int frame = 0; frame < frameCount; frame++) {
        // Frame 0 is all rampDown, and rampUp's share rises by 1/frameCount each frame; with
        // frameCount 0, nothing is written.
        out[o] = (short) ((rampDown[d] * (frameCount - frame) + rampUp[u] * frame) / frameCount);
        o += channelCount;
        d += channelCount;
        u += channelCount;
      }
    }
  }

  private int a(short[] in, int position, int minPeriod, int maxPeriod) {
    int offset = position * b;
    int minDiff = 1;
    int maxDiff = 0;
    int retPeriod = 255;
    int bestPeriod = 0;
    for (int period = minPeriod; period <= maxPeriod; period++) {
      int diff = 0;
      for (int sample = 0; sample < period; sample++) {
        diff += Math.abs(in[offset + sample] - in[offset + period + sample]);
      }
      // Compares diff / period ratios by cross-multiplying; since bestPeriod starts at 0, the
      // first candidate always wins.
      if (diff * bestPeriod < minDiff * period) {
        bestPeriod = period;
        minDiff = diff;
      }
      if (diff * retPeriod > maxDiff * period) {
        retPeriod = period;
        maxDiff = diff;
      }
    }
    this.minDiff = minDiff / bestPeriod;
    this.maxDiff = maxDiff / retPeriod;
    return bestPeriod;
  }
}
