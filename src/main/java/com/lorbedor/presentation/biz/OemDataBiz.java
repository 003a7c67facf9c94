package com.lorbedor.presentation.biz;

public class OemDataBiz {

    public final static String API_LORBEDOR_DEFAULT = "https://api.vendor-main.example";

    public final static String HOST_LORBEDOR_DEFAULT = "https://www.vendor-main.example";

    public final static String API_HAFU_DEFAULT = "https://work-api.tenant-a.example";

    public final static String HOST_HAFU_DEFAULT = "https://work.tenant-a.example";

    public final static String API_ALAB_DEFAULT = "https://tenant-b.example:443/api/";

    public final static String HOST_ALAB_DEFAULT = "https://tenant-b.example:443";

    public final static String UPLOAD_ALAB_DEFAULT = "https://tenant-b.example:443/file/appsvc/upload";

    public final static String API_ZHIDAO_DEFAULT = "https://api.tenant-c.example";

    public final static String HOST_ZHIDAO_DEFAULT = "https://www.tenant-c.example";

    public final static String API_GYJM_DEFAULT = "https://tenant-d.example/api/";

    public final static String HOST_GYJM_DEFAULT = "https://tenant-d.example";

    public final static String API_MEIHUA_DEFAULT = "https://tenant-e.example:443/api/";

    public final static String HOST_MEIHUA_DEFAULT = "https://tenant-e.example:443";

    public static final String UPLOAD_MEIHUA_DEFAULT = "https://tenant-e.example:443/file/appsvc/upload";


    public final static String API_JKXX_DEFAULT = "https://tenant-f.example:443/api/";

    public final static String HOST_JKXX_DEFAULT = "https://tenant-f.example:443";

    public final static String UPLOAD_JKXX_DEFAULT = "https://tenant-f.example:443/file/appsvc/upload";

}
