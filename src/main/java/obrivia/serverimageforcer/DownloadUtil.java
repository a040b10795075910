package obrivia.serverimageforcer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

public class DownloadUtil {

    // The body is written only after a 2xx answer, so a failure leaves the target as it was.
    public static boolean downloadImage(String url, Path target) {
        try {
            HttpResponse<byte[]> response = HttpClient.newHttpClient().send(
                    HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofByteArray());
            if (response.statusCode() / 100 != 2) throw new Exception("HTTP " + response.statusCode());
            Files.write(target, response.body());
            return true;
        } catch (Exception e) {
            DreamcraftNetworksForceServerImage.LOGGER.warn("Image download from {} failed: {}", url, e.toString());
            return false;
        }
    }
}
