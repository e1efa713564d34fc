package http;

public enum HttpProtocol {
    HTTP_1_0,
    HTTP_1_1
}
