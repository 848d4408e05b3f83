// Stand-in for JIGUANG verify's auth-page UI config.
package cn.jiguang.verifysdk.api;

public class JVerifyUIConfig {
    private String navText;
    public String getNavText() { return navText; }

    public static class Builder {
        private final JVerifyUIConfig c = new JVerifyUIConfig();
        public Builder setNavText(String v) { c.navText = v; return this; }
        public JVerifyUIConfig build() { return c; }
    }
}
