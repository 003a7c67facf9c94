// Stand-in for the native MP3 (LAME) encoder binding com.example.mp3encodedemo.JNIMp3Encode, whose
// native library no reachable registry serves. A plain stand-in for an engine: it takes the
// encoder settings and the PCM it is given, and produces no MP3 frames.
package com.example.mp3encodedemo;

public class JNIMp3Encode {

    private int mChannel;
    private int mSampleRate;
    private int mBitRate;

    public void init(int channel, int sampleRate, int bitRate) {
        mChannel = channel;
        mSampleRate = sampleRate;
        mBitRate = bitRate;
    }

    /** Encodes the first length samples of pcm; without an MP3 engine there are no frames. */
    public byte[] encode(short[] pcm, int length) {
        if (length < 0 || length > pcm.length) {
            throw new IllegalArgumentException("length " + length + " outside the buffer");
        }
        return new byte[0];
    }
}
