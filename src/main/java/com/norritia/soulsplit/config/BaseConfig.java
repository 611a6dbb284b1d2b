package com.norritia.soulsplit.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds the SoulSplitConfig in force, read from config/soulsplit.json in the server's folder.
 */
public class BaseConfig {

    public static SoulSplitConfig INSTANCE = new SoulSplitConfig();

    /**
     * A missing file is first written with the defaults, for the operator to edit. A key left out
     * of the file keeps its default.
     */
    public static void init() {
        Path path = Path.of("config", "soulsplit.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (!Files.exists(path)) {
                Files.createDirectories(path.getParent());
                Files.writeString(path, gson.toJson(new SoulSplitConfig()));
            }
            INSTANCE = gson.fromJson(Files.readString(path), SoulSplitConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
