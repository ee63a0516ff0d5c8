/*
 * Runs each program's main on sample MP3 files and checks the number it prints, reading stdout
 * through a captured buffer.
 */
package talrabex;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.NoSuchFileException;

import org.junit.Test;

public class ProgramsTest
{
    interface Main { void run(String[] args) throws Exception; }

    static double run(Main main, String... files) throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        // Rewrites the caller's array in place, so main receives paths under the test resources
        // folder.
        for (int i = 0; i < files.length; i++) files[i] = "src/test/resources/" + files[i];
        main.run(files);
        // The printed line must carry the value right after its first ": ", which is parsed as a
        // double.
        return Double.parseDouble(out.toString().split(": ")[1]);
    }

    @Test public void tunningFindsTheNote() throws Exception
    {
        assertEquals(220, run(Tunning::main, "a220.mp3"), 0);
    }

    @Test public void talraBexComparesNotes() throws Exception
    {
        assertEquals(1, run(TalraBex::main, "a220.mp3", "b220.mp3"), 0.05);
        assertEquals(0, run(TalraBex::main, "a220.mp3", "r134.mp3"), 0.1);
    }

    @Test public void rhythmicComparesNotesInTime() throws Exception
    {
        assertEquals(1, run(Rhythmic::main, "r134.mp3"), 0.1);
        // For the off-rhythm file, only an upper bound on the score is checked.
        assertTrue(run(Rhythmic::main, "wrong.mp3") < 0.75);
    }

    @Test(expected = NoSuchFileException.class) public void missingFileEndsMain() throws Exception
    {
        run(Tunning::main, "none.mp3");
    }
}
