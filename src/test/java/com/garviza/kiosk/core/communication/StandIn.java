package com.garviza.kiosk.core.communication;

import android.os.Looper;

import com.garviza.kiosk.features.configuration.data.ConfigurationPreference;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.KioskServers;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-ins of stubs/servers on free ports and waits for the answers the code gives. */
public final class StandIn {

    public static KioskServers start(String service, String dataFile) throws IOException {
        return KioskServers.start(service, "stubs/servers/data/" + dataFile, 0);
    }

    public static ConfigurationPreference settings() {
        return new ConfigurationPreference(RuntimeEnvironment.getApplication());
    }

    /** A 127.0.0.1 port with nothing listening. */
    public static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper (advancing its clock by advanceMs a turn) until an answer arrives. */
    public static <T> T await(BlockingQueue<T> answers, long advanceMs) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(advanceMs));
            T answer = answers.poll(20, TimeUnit.MILLISECONDS);
            if (answer != null) {
                return answer;
            }
        }
        fail("no answer");
        return null;
    }
}
