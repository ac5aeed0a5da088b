package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the download server (downloads.example): serves the files of one folder by the
 * request's path on 127.0.0.1, and is the HTTP proxy of this JVM, so the app keeps its own URLs.
 * A file that isn't there is a 404.
 */
public final class DosyaSunucusu {
    private final HttpServer server;

    public DosyaSunucusu(final File kok) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            File dosya = new File(kok, ex.getRequestURI().getPath());
            if (dosya.isFile()) {
                ex.sendResponseHeaders(200, dosya.length());
                try (OutputStream out = ex.getResponseBody()) {
                    Files.copy(dosya.toPath(), out);
                }
            } else {
                ex.sendResponseHeaders(404, -1);
            }
            ex.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void durdur() {
        server.stop(0);
    }
}
