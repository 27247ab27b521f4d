/*
 * Runs the game's main entry with commands fed through standard input. It checks that the mod is
 * loaded, reads a config file written beforehand, and draws the counts using that file's format
 * string. Standard input and output are swapped for the run, then restored in the finally block
 * along with deleting the file.
 */
package astra.teamcounters;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void theGameLoadsTheModWhichReadsItsConfigAndDrawsTheCounts() throws Exception {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config", "teamcounters.json"), "{\"formatString\": \"%team% = %count%\"}");
        String commands = "connect\nteam red RED Red Team\nplayer Alice red\nplayer Bob red\nframe\n";
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(commands.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(printed, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
            Files.delete(Path.of("config", "teamcounters.json"));
        }
        // The file sets only formatString, so scale 1.0 and 10,10 come from the defaults, and " =
        // " replaces the default colon.
        assertTrue(printed.toString().contains("text 10,10 scale 1.0 shadow {#FF5555}Red Team{-} = {#FF5555}2"), printed.toString());
    }
}
