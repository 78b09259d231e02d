/*
 * Builds a JSON object from MainClass's current speed and placement values, writes it to
 * betterladdering.json in the Fabric config directory if that file is absent, then reads the file
 * back into the shared static config field. MainClass reads its keys from that field after calling
 * doConfigStuff.
 */
package net.melredex.betterladdering;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import net.fabricmc.loader.api.FabricLoader;

public class Config {

    /**
     * Holds an empty object until doConfigStuff replaces it with the parsed file contents.
     */
    static JsonObject config = new JsonObject();
    static Path configPath = FabricLoader.getInstance().getConfigDir();
    static File file;



    public static void doConfigStuff() throws FileNotFoundException {

        /*
        Config File Format:
        {
            "downLadderSpeed": 1.8,
            "upLadderSpeed": 1.0,
            "checkValidLadderPlacement": true
        }

         */

        file = configPath.resolve("betterladdering.json").toFile();

        // The defaults come from MainClass's field initializers, so a freshly generated file holds
        // {"downLadderSpeed":1.8,"upLadderSpeed":1.0,"checkValidLadderPlacement":true}.
        JsonObject json = new JsonObject();
        json.addProperty("downLadderSpeed", MainClass.downLadderSpeed);
        json.addProperty("upLadderSpeed", MainClass.upLadderSpeed);
        json.addProperty("checkValidLadderPlacement", MainClass.checkValidLadderPlacement);

        String defaultString = json.toString();

        // An existing file is never overwritten, so edited values persist; a failure to create or
        // write is only logged here.
        if (!file.exists()) {
            MainClass.LOGGER.info("Better Laddering Config is missing, generating default one...");
            try {
                // Parent directories are created first because Files.createFile fails when the
                // parent is missing.
                file.getParentFile().mkdirs();
                Files.createFile(file.toPath());
                PrintWriter writer = new PrintWriter(file, StandardCharsets.UTF_8);
                writer.write(defaultString);
                writer.close();
            } catch (IOException e) {
                MainClass.LOGGER.error("Better Laddering Config failed to generate!");
                MainClass.LOGGER.trace(String.valueOf(e));
            }
        }

        Scanner reader = new Scanner(file);
        String readerOutput = "";
        // Line breaks are dropped while joining, which JSON tolerates between tokens.
        while (reader.hasNextLine()) {
            readerOutput += reader.nextLine();
        }
        reader.close();

        // Throws unless the joined text parses to a JSON object.
        config = JsonParser.parseString(readerOutput).getAsJsonObject();

    }

}
