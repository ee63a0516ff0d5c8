/*
 * Reads one audio file, passes its bytes through decodeByte, and prints the value
 * transformFFTBestDB returns for that result with the fixed arguments 132 and 2000.
 */
package talrabex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.DecoderException;

public class Tunning {
    public static void main(String[] args) throws IOException, BitstreamException, DecoderException
    {
        Path path1 = Paths.get("C:\\Users\\alumno\\Dropbox\\ProyectoTesis\\TalraBex Antes de los picos\\src\\comparadordesonido\\afinadolamatlab.mp3");
        if (args.length > 0) path1 = Paths.get(args[0]);
        // A missing or unreadable file ends main with an IOException before any decoding starts.
        byte[] data1 = Files.readAllBytes(path1);
        SoundEngine se = new SoundEngine();
        System.out.println("mejor frecuencia : "+se.transformFFTBestDB(se.decodeByte(data1), 132, 2000));
    }
}
