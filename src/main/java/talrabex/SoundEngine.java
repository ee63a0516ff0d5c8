/*
 * Decodes MP3 bytes to first-channel PCM with JLayer and compares pitch content through per-Hz
 * Goertzel magnitudes. decodeByte stores the sample rate in the shared rate field that spectrum
 * reads, so audio must be decoded before its spectrum is taken. The public methods return either
 * the loudest frequency or a cosine similarity.
 */
package talrabex;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import javazoom.jl.decoder.*;

public class SoundEngine
{
    private int rate;

    // first channel; keeps the sample rate
    public short[] decodeByte(byte[] mp3) throws BitstreamException, DecoderException
    {
        Bitstream in = new Bitstream(new ByteArrayInputStream(mp3));
        Decoder decoder = new Decoder();
        short[] out = new short[0];
        int n = 0;
        for (Header h; (h = in.readFrame()) != null; in.closeFrame()) {
            SampleBuffer sb = (SampleBuffer) decoder.decodeFrame(h, in);
            rate = sb.getSampleFrequency();
            // The buffer grows to twice the used length plus the new frame, so a first 2304-sample
            // frame allocates exactly 2304 and later copies stay rare.
            if (n + sb.getBufferLength() > out.length) out = Arrays.copyOf(out, 2 * n + sb.getBufferLength());
            for (int i = 0; i < sb.getBufferLength(); i += sb.getChannelCount()) out[n++] = sb.getBuffer()[i];
        }
        return Arrays.copyOf(out, n);
    }

    public int transformFFTBestDB(short[] samples, int min, int max)
    {
        double[] m = spectrum(samples, min, max);
        int best = 0;
        // Strict comparison keeps the lowest frequency on ties; with min 200, a best index of 20
        // returns 220.
        for (int i = 1; i < m.length; i++) if (m[i] > m[best]) best = i;
        return min + best;
    }

    public double decodeMp3BestDB(byte[] mp3a, byte[] mp3b, int min, int max) throws JavaLayerException
    {
        // Arguments evaluate left to right, so each spectrum uses the rate of the file decoded
        // just before it.
        return correlation(spectrum(decodeByte(mp3a), min, max), spectrum(decodeByte(mp3b), min, max));
    }

    // part i lasts mileTime[i] ms; the last runs to the end
    public double rhythmic(byte[] mp3, int min, int max, double[] mileTime, int[] notas) throws JavaLayerException
    {
        short[] s = decodeByte(mp3);
        int w = max - min + 1, from = 0;
        double[] heard = new double[w * notas.length], expected = new double[heard.length];
        for (int i = 0; i < notas.length; i++) {
            // At 44100 Hz, a 500 ms part spans 22050 samples, clipped to the audio length.
            int to = i + 1 < notas.length ? Math.min(s.length, from + (int) (mileTime[i] * rate / 1000)) : s.length;
            System.arraycopy(spectrum(Arrays.copyOfRange(s, from, to), min, max), 0, heard, i * w, w);
            // Each part gets a one-hot target; notas[i] must lie in min..max, or the mark lands in
            // another part or past the array.
            expected[i * w + notas[i] - min] = 1;
            from = to;
        }
        return correlation(heard, expected);
    }

    // Goertzel magnitude at each whole Hz
    private double[] spectrum(short[] s, int min, int max)
    {
        double[] m = new double[max - min + 1];
        for (int f = min; f <= max; f++) {
            double c = 2 * Math.cos(2 * Math.PI * f / rate), p = 0, q = 0;
            for (short x : s) {
                double t = x + c * p - q;
                q = p; p = t;
            }
            // After the loop, p and q hold the last two Goertzel states; empty input gives 0.
            m[f - min] = Math.sqrt(p * p + q * q - c * p * q);
        }
        return m;
    }

    private double correlation(double[] a, double[] b)
    {
        double ab = 0, aa = 0, bb = 0;
        for (int i = 0; i < a.length; i++) {
            ab += a[i] * b[i];
            aa += a[i] * a[i];
            bb += b[i] * b[i];
        }
        // Yields cosine similarity in -1..1; an all-zero vector gives NaN from 0/0.
        return ab / Math.sqrt(aa * bb);
    }
}
