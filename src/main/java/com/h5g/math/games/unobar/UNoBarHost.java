package com.h5g.math.games.unobar;

import com.google.gson.Gson;
import com.h5g.math.EngineRequest;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the game server that hosts this engine (the server itself is not part of this
 * project): it does the host's part and no more. It loads the game config into a UNoBar, builds
 * its paytable, then answers one JSON EngineRequest per line of standard input with one JSON
 * EngineResponse line.
 */
public class UNoBarHost {

    /**
     * Loads the shipped config, unobar.json, into an engine and initializes it.
     * @return engine ready to spin
     */
    public static UNoBar loadEngine() throws IOException {
        try (Reader reader = new InputStreamReader(UNoBarHost.class.getResourceAsStream("/unobar.json"), StandardCharsets.UTF_8)) {
            UNoBar engine = new Gson().fromJson(reader, UNoBar.class);
            engine.initializeEngine();
            return engine;
        }
    }

    /**
     * Answers each request line of standard input with a response line.
     */
    public static void main(String[] args) throws IOException {
        UNoBar engine = loadEngine();
        Gson gson = new Gson();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println(gson.toJson(engine.doSpin(gson.fromJson(line, EngineRequest.class))));
        }
    }
}
