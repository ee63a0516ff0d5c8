/*
 * Loads two audio files fully as bytes and prints what SoundEngine.decodeMp3BestDB computes from
 * both with two fixed integer arguments. Each path comes from a command-line argument when one is
 * given, or else from a fixed default.
 */
package talrabex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class TalraBex {
    public static void main(String[] args) throws IOException, Exception
    {
        //DEFINIR DE DONDE LLEGA EL ARCHIVO DE SONIDO
    Path path1 = Paths.get("C:\\Users\\alumno\\Dropbox\\ProyectoTesis\\TalraBex Antes de los picos\\src\\comparadordesonido\\afinadosimatlab.mp3");
    if (args.length > 0) path1 = Paths.get(args[0]);
    byte[] data1 = Files.readAllBytes(path1);
    Path path2 = Paths.get("C:\\Users\\alumno\\Dropbox\\ProyectoTesis\\TalraBex Antes de los picos\\src\\comparadordesonido\\afinadolamatlab.mp3");
    // Giving one argument replaces only the first path; replacing the second needs two arguments.
    if (args.length > 1) path2 = Paths.get(args[1]);
    byte[] data2 = Files.readAllBytes(path2);
    //OPEN THE MOTHERFUCKING ENGINE
    SoundEngine se = new SoundEngine();
    System.out.println("correlation normal: "+se.decodeMp3BestDB(data1, data2,132,253));
    }
}
