// Stand-in for the office's docs server (docs-server.example), which cannot be had here: a small
// working replacement on 127.0.0.1 that answers, from the users, letters and dispositions it holds,
// each endpoint that the app calls. Every answer is computed from the request; the API key in the
// path is taken as it stands.
package docs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Runs a loopback HttpServer whose single /api/ context sends each request to answer() according
 * to the path segment after /api/, with query and form-body parameters merged into one map so that
 * a body value replaces a query value of the same name. Each answer is computed while holding the
 * lock on this, because sent_dispo appends to and updates the shared steps list that the dispo and
 * history_dispo lookups read. A null answer becomes a 404 response, which is an HTML page for read
 * and a JSON error for every other endpoint.
 */
public class DocsServer {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    /** login, password, id_user, nama, role_id, role of the superior ("" for none) */
    final String[][] users = {
            {"kepala", "kepala123", "1", "Budi Santoso", "10", ""},
            {"sekretaris", "sekretaris123", "2", "Sari Dewi", "20", "10"},
            {"staf", "staf123", "3", "Andi Pratama", "30", "20"},
            {"arsip", "arsip123", "4", "Rina Lestari", "31", "20"},
    };
    /** incoming letters: NId, Nomor, Hal, Instansipengirim, Tgl, NTglReg, Urgensi, text */
    final String[][] letters = {
            {"N001", "005/UND/XII/2026", "Undangan rapat koordinasi", "Dinas Pendidikan", "01-12-2026", "02-12-2026", "Segera",
                    "Mohon hadir pada rapat koordinasi tanggal 16 Desember 2026."},
            {"N002", "100/SE/XII/2026", "Surat edaran libur akhir tahun", "Sekretariat Daerah", "08-12-2026", "09-12-2026", "Biasa",
                    "Kantor tutup pada 31 Desember 2026."},
            {"N003", "027/PB/XII/2026", "Permohonan data barang", "Badan Keuangan", "10-12-2026", "11-12-2026", "Penting",
                    "Mohon kirim data barang milik daerah tahun 2026."},
    };
    /** outgoing letters: NId, Jenis, NoSuratFinal, Hal, Create, TglReg, text */
    final String[][] outgoing = {
            {"K001", "Nota", "800/ND/XII/2026", "Laporan kegiatan bulanan", "Sari Dewi", "05-12-2026",
                    "Bersama ini kami laporkan kegiatan bulan November."},
            {"K002", "Undangan", "005/SK/XII/2026", "Undangan sosialisasi", "Budi Santoso", "12-12-2026",
                    "Kami mengundang Saudara pada sosialisasi aplikasi."},
    };
    /** disposition actions: DispoId, DispoNama */
    final String[][] aksi = {{"1", "Untuk diketahui"}, {"2", "Untuk ditindaklanjuti"}, {"3", "Untuk dibahas"}};

    /** one step of a letter's history; to is null for a step that finishes a disposition */
    static class Step {
        String nid, from, to, date, aksi, ket, status;

        Step(String nid, String from, String to, String date, String aksi, String ket, String status) {
            this.nid = nid; this.from = from; this.to = to; this.date = date; this.aksi = aksi; this.ket = ket; this.status = status;
        }
    }

    final List<Step> steps = new ArrayList<>(Arrays.asList(
            new Step("N001", "1", "2", "02-12-2026", "Untuk ditindaklanjuti", "Siapkan bahan rapat", "Belum"),
            new Step("N002", "1", "2", "09-12-2026", "Untuk diketahui", "Edarkan ke semua bidang", "Belum"),
            new Step("N002", "2", "3", "10-12-2026", "Untuk ditindaklanjuti", "Umumkan di papan", "Belum"),
            new Step("N003", "1", "2", "11-12-2026", "Untuk dibahas", "Bahas dengan bagian umum", "Belum")));

    private final HttpServer server;

    public DocsServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** The address that stands for https://docs-server.example/ */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new DocsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).base());
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String endpoint = ex.getRequestURI().getPath().split("/")[2];
        Object answer;
        synchronized (this) {
            answer = answer(endpoint, p);
        }
        int code = answer == null ? 404 : 200;
        String type = "application/json";
        String body;
        if ("read".equals(endpoint)) {
            type = "text/html";
            body = answer == null ? "<html><body><p>Naskah tidak ditemukan</p></body></html>" : answer.toString();
        } else {
            body = new Gson().toJson(answer == null ? Map.of("error", true, "message", "Data tidak ditemukan") : answer);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private Object answer(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "get_login":
                for (String[] u : users) {
                    if (u[0].equals(p.get("username")) && u[1].equals(p.get("password"))) {
                        return Map.of("error", false, "user", Map.of("id_user", u[2], "nama", u[3], "role_id", u[4]));
                    }
                }
                return Map.of("error", true, "error_msg", "Nama pengguna atau kata sandi salah");
            case "dispo": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Step s : steps) {
                    LocalDate d = LocalDate.parse(s.date, DATE);
                    if (!Objects.equals(p.get("id"), s.to)
                            || p.containsKey("start") && d.isBefore(LocalDate.parse(p.get("start"), DATE))
                            || p.containsKey("end") && d.isAfter(LocalDate.parse(p.get("end"), DATE))) continue;
                    rows.add(row(s));
                }
                return rows;
            }
            case "dispo_det": {
                Step s = received(p.get("NId"), p.get("id"));
                if (s == null) return null;
                String[] l = letter(s.nid);
                return Map.of("Urgensi", l[6], "Instansipengirim", l[3], "Tgl", l[4], "Nomor", l[1], "Hal", l[2],
                        "Pengirim", name(s.from), "IsiDisposisi", s.aksi, "Keterangan", s.ket, "NTglReg", l[5]);
            }
            case "outbox_det":
                for (String[] o : outgoing) {
                    if (o[0].equals(p.get("NId")) && o[1].equals(p.get("Jenis"))) {
                        return Map.of("NoSuratFinal", o[2], "Hal", o[3], "Jenis", o[1], "Create", o[4], "TglReg", o[5]);
                    }
                }
                return null;
            case "read": {
                String[] l = "out".equals(p.get("mode")) ? outbox(p.get("id"), p.get("jenis")) : letter(p.get("id"));
                if (l == null) return null;
                boolean out = "out".equals(p.get("mode"));
                return new StringBuilder("<html><body><h3>").append(out ? l[2] : l[1]).append("</h3><p>Perihal: ")
                        .append(out ? l[3] : l[2]).append("</p><p>Dari: ").append(out ? l[4] : l[3])
                        .append("</p><p>").append(out ? l[6] : l[7]).append("</p></body></html>");
            }
            case "history_dispo": {
                List<Map<String, String>> rows = new ArrayList<>();
                for (Step s : steps) {
                    if (s.nid.equals(p.get("NId"))) rows.add(row(s));
                }
                return rows;
            }
            case "disposisi": {
                List<Map<String, String>> actions = new ArrayList<>(), down = new ArrayList<>();
                for (String[] a : aksi) actions.add(Map.of("DispoId", a[0], "DispoNama", a[1]));
                for (String[] u : users) {
                    if (u[5].equals(p.get("roleid"))) down.add(Map.of("PeopleId", u[2], "PeopleName", u[3]));
                }
                return Map.of("aksi", actions, "people_down", down);
            }
            case "sent_dispo":
                return p.containsKey("from") ? pass(p) : finish(p);
            default:
                return null;
        }
    }

    /** A disposition passed on to each picked subordinate, with the picked actions and the note. */
    private Map<String, Object> pass(Map<String, String> p) {
        if (p.getOrDefault("tujuan", "").isEmpty()) {
            return Map.of("error", true, "message", "Pilih tujuan disposisi");
        }
        List<String> names = new ArrayList<>();
        for (String id : p.getOrDefault("aksi", "").split(",")) {
            for (String[] a : aksi) if (a[0].equals(id)) names.add(a[1]);
        }
        for (String to : p.get("tujuan").split(",")) {
            steps.add(new Step(p.get("NId"), p.get("id"), to, LocalDate.now().format(DATE),
                    String.join(", ", names), p.getOrDefault("catatan", ""), "Belum"));
        }
        return Map.of("error", false, "message", "Disposisi terkirim");
    }

    /** The caller's disposition of the letter becomes finished, and the finishing is a step. */
    private Map<String, Object> finish(Map<String, String> p) {
        Step s = received(p.get("NId"), p.get("id"));
        if (s == null) {
            return Map.of("error", true, "message", "Disposisi tidak ditemukan");
        }
        for (Step t : steps) {
            if (t.nid.equals(s.nid) && s.to.equals(t.to)) t.status = "Selesai";
        }
        steps.add(new Step(s.nid, s.to, null, LocalDate.now().format(DATE), "Selesai", p.getOrDefault("catatan", ""), "Selesai"));
        return Map.of("error", false, "message", "Disposisi selesai");
    }

    private Map<String, String> row(Step s) {
        String[] l = letter(s.nid);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("Id", String.valueOf(steps.indexOf(s) + 1));
        row.put("NId", s.nid);
        row.put("NTglDispo", s.date);
        row.put("PelakuId", name(s.from));
        row.put("Tujuan", s.to == null ? "-" : name(s.to));
        row.put("TindakanID", s.aksi);
        row.put("Ket", s.ket);
        row.put("Status", s.status);
        row.put("Nomor", l[1]);
        row.put("Hal", l[2]);
        row.put("Instansipengirim", l[3]);
        row.put("Tgl", l[4]);
        row.put("NTglReg", l[5]);
        row.put("Urgensi", l[6]);
        return row;
    }

    /** The latest disposition of the letter sent to the user. */
    private Step received(String nid, String user) {
        Step found = null;
        for (Step s : steps) {
            if (s.nid.equals(nid) && user != null && user.equals(s.to)) found = s;
        }
        return found;
    }

    private String[] letter(String nid) {
        for (String[] l : letters) if (l[0].equals(nid)) return l;
        return null;
    }

    private String[] outbox(String nid, String jenis) {
        for (String[] o : outgoing) if (o[0].equals(nid) && o[1].equals(jenis)) return o;
        return null;
    }

    private String name(String id) {
        for (String[] u : users) if (u[2].equals(id)) return u[3];
        return id;
    }
}
