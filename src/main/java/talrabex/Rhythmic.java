/*
 * Reads one audio file whole into memory and prints what SoundEngine.rhythmic returns for it,
 * given two fixed integers and fixed note and time arrays.
 */
package talrabex;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Rhythmic {
public static void main(String[] args) throws IOException, Exception
    {
    Path path1 = Paths.get("C:\\Users\\alumno\\Dropbox\\ProyectoTesis\\TalraBex Antes de los picos\\src\\comparadordesonido\\ritmicadosegundo.mp3");
    // Only the first argument is read; without it the hard-coded path is used.
    if (args.length > 0) path1 = Paths.get(args[0]);
    byte[] data1 = Files.readAllBytes(path1);
    //OPEN THE MOTHERFUCKING ENGINE
    SoundEngine se = new SoundEngine();
    int notas[] = {134,134,134};
    double mileTime[] = {1000,1000};
    System.out.println("correlation normal: "+se.rhythmic(data1,132,253,mileTime,notas));
    }
}
