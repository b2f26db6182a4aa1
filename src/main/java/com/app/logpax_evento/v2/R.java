package com.app.logpax_evento.v2;

public final class R {
    private R() {}

    public static final class array {
        public static int modo_leitura_array = 2130903040;

        private array() {}
    }

    public static final class color {
        public static int background_dark = 2131099677;

        public static int background_light = 2131099680;

        public static int black = 2131099683;

        public static int button_background = 2131099690;

        public static int button_border = 2131099691;

        public static int button_ripple = 2131099694;

        public static int button_stroke_color = 2131099695;

        public static int button_text = 2131099696;

        public static int colorSurface = 2131099703;

        public static int error_dark = 2131099759;

        public static int error_light = 2131099760;

        public static int ic_launcher_background = 2131099765;

        public static int light_gray = 2131099766;

        public static int onError_dark = 2131100594;

        public static int onError_light = 2131100595;

        public static int onPrimary_dark = 2131100596;

        public static int onPrimary_light = 2131100597;

        public static int onSurface_dark = 2131100598;

        public static int onSurface_light = 2131100599;

        public static int primaryContainer_dark = 2131100600;

        public static int primaryContainer_light = 2131100601;

        public static int primary_dark = 2131100602;

        public static int primary_light = 2131100605;

        public static int secondary_dark = 2131100614;

        public static int secondary_light = 2131100615;

        public static int semi_transparent_black = 2131100620;

        public static int surface_dark = 2131100621;

        public static int surface_light = 2131100622;

        public static int sympla_blue = 2131100629;

        public static int white = 2131100632;

        private color() {}
    }

    public static final class drawable {
        public static int button_background_shape = 2131230850;

        public static int card_background = 2131230851;

        public static int circle_background = 2131230852;

        public static int dialog_background = 2131230877;

        public static int ic_gps_background = 2131230891;

        public static int ic_gps_foreground = 2131230892;

        public static int ic_launcher_background = 2131230894;

        public static int ic_launcher_foreground = 2131230895;

        public static int ic_pdv = 2131230904;

        public static int ic_prefs = 2131230905;

        public static int ic_sync_background = 2131230907;

        public static int ic_sync_foreground = 2131230908;

        public static int ic_whatsapp_background = 2131230909;

        public static int ic_whatsapp_foreground = 2131230910;

        public static int item_background_shape = 2131230911;

        public static int logo28l = 2131230912;

        private drawable() {}
    }

    public static final class id {
        public static int appIcon = 2131296340;

        public static int appName = 2131296341;

        public static int autoCompleteRota = 2131296347;

        public static int barcodeView = 2131296354;

        public static int btnAdicionar = 2131296367;

        public static int btnAdm = 2131296368;

        public static int btnAssociarPulseira = 2131296369;

        public static int btnBack = 2131296370;

        public static int btnCheckPoints = 2131296371;

        public static int btnCompartilharLogs = 2131296372;

        public static int btnConfiguracoes = 2131296373;

        public static int btnConfiguracoes_Rodape = 2131296374;

        public static int btnConfirmarManual = 2131296375;

        public static int btnConsultarParticipante = 2131296376;

        public static int btnEmail = 2131296377;

        public static int btnEntrar = 2131296378;

        public static int btnFinalizarVenda = 2131296379;

        public static int btnLerPulseira = 2131296380;

        public static int btnLigar = 2131296381;

        public static int btnLimparCarrinho = 2131296382;

        public static int btnListaParticipantes = 2131296383;

        public static int btnLog = 2131296384;

        public static int btnOk = 2131296385;

        public static int btnPDV = 2131296386;

        public static int btnRealizados = 2131296387;

        public static int btnRemover = 2131296388;

        public static int btnRestantes = 2131296389;

        public static int btnSair = 2131296390;

        public static int btnSearch = 2131296391;

        public static int btnSemPulseira = 2131296392;

        public static int btnSincronia = 2131296393;

        public static int btnTodos = 2131296394;

        public static int btnVoltar = 2131296395;

        public static int btnWhatsapp = 2131296396;

        public static int btnZerarLogs = 2131296397;

        public static int centralButtons = 2131296408;

        public static int chkLembrarSenha = 2131296414;

        public static int editManual = 2131296475;

        public static int editSearch = 2131296476;

        public static int edtEmail = 2131296479;

        public static int edtSenha = 2131296480;

        public static int filtroLayout = 2131296497;

        public static int footerStatus = 2131296506;

        public static int headerLayout = 2131296519;

        public static int hiddenInput = 2131296522;

        public static int iconHeader = 2131296531;

        public static int imgFoto = 2131296538;

        public static int imgLogo = 2131296539;

        public static int lblModoLeitura = 2131296552;

        public static int lnLidosParticipantes = 2131296562;

        public static int lnRestantesParticipantes = 2131296563;

        public static int lnTotalParticipantes = 2131296564;

        public static int main = 2131296566;

        public static int painelCarrinho = 2131296672;

        public static int painelContadores = 2131296673;

        public static int painelConteudo = 2131296674;

        public static int painelInferior = 2131296675;

        public static int painelManual = 2131296676;

        public static int painelParticipante = 2131296677;

        public static int painelProdutos = 2131296678;

        public static int painelRota = 2131296679;

        public static int progressBar = 2131296694;

        public static int progress_bar = 2131296695;

        public static int progress_cancel_button = 2131296696;

        public static int progress_message = 2131296699;

        public static int progress_spinner = 2131296700;

        public static int progress_submessages_container = 2131296701;

        public static int recyclerLogs = 2131296705;

        public static int recyclerView = 2131296706;

        public static int rvCarrinho = 2131296716;

        public static int rvProdutos = 2131296717;

        public static int spinner_modo_leitura = 2131296758;

        public static int swipeRefresh = 2131296781;

        public static int switchGps = 2131296782;

        public static int text1 = 2131296798;

        public static int textEventoTitulo = 2131296801;

        public static int textGps = 2131296802;

        public static int textGpsTitulo = 2131296803;

        public static int textHorario = 2131296804;

        public static int textHorarioTitulo = 2131296805;

        public static int textInputRota = 2131296806;

        public static int textLblLog = 2131296807;

        public static int textLblStatusSincronia = 2131296808;

        public static int textNomeApp = 2131296809;

        public static int textStatusSincronia = 2131296813;

        public static int textStatusTitulo = 2131296814;

        public static int textVersaoApp = 2131296816;

        public static int toolbar = 2131296832;

        public static int tvLogMsg = 2131296848;

        public static int tvLogTime = 2131296849;

        public static int tvNfcTag = 2131296850;

        public static int txtAppName = 2131296851;

        public static int txtCarrinho = 2131296852;

        public static int txtContato = 2131296853;

        public static int txtCpf = 2131296854;

        public static int txtDescricao = 2131296855;

        public static int txtEmail = 2131296856;

        public static int txtEndereco = 2131296857;

        public static int txtEvento = 2131296858;

        public static int txtGps = 2131296859;

        public static int txtGrupo = 2131296860;

        public static int txtLidosParticipantes = 2131296861;

        public static int txtLogin = 2131296862;

        public static int txtNome = 2131296863;

        public static int txtPais = 2131296864;

        public static int txtParticipante = 2131296865;

        public static int txtPreco = 2131296866;

        public static int txtQtd = 2131296867;

        public static int txtRestantesParticipantes = 2131296868;

        public static int txtSaldo = 2131296869;

        public static int txtStatus = 2131296870;

        public static int txtStatusCheckin = 2131296871;

        public static int txtTitulo = 2131296872;

        public static int txtTotal = 2131296873;

        public static int txtTotalItens = 2131296874;

        public static int txtTotalParticipantes = 2131296875;

        public static int txtTotalVenda = 2131296876;

        public static int txtUsuario = 2131296877;

        public static int webView = 2131296894;

        private id() {}
    }

    public static final class layout {
        public static int activity_browser = 2131492892;

        public static int activity_carrinho = 2131492893;

        public static int activity_configuracoes = 2131492894;

        public static int activity_dados_participante = 2131492895;

        public static int activity_frente_caixa = 2131492896;

        public static int activity_leitura_pulseira = 2131492897;

        public static int activity_leitura_voucher = 2131492898;

        public static int activity_lista_participantes = 2131492899;

        public static int activity_login = 2131492900;

        public static int activity_logs = 2131492901;

        public static int activity_main = 2131492902;

        public static int activity_menu = 2131492903;

        public static int activity_nfc_receiver = 2131492904;

        public static int dialog_progress = 2131492921;

        public static int item_carrinho = 2131492924;

        public static int item_log = 2131492925;

        public static int item_participante = 2131492926;

        public static int item_produto = 2131492927;

        public static int item_rota_dropdown = 2131492928;

        public static int spinner_dropdown_item = 2131492991;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_gps = 2131623936;

        public static int ic_gps_round = 2131623937;

        public static int ic_launcher = 2131623938;

        public static int ic_launcher_foreground = 2131623939;

        public static int ic_launcher_round = 2131623940;

        public static int ic_sync = 2131623941;

        public static int ic_sync_round = 2131623942;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131820572;

        public static int ativar_monitoramento_gps = 2131820575;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820592;

        public static int com_google_firebase_crashlytics_version_control_info = 2131820593;

        public static int gcm_defaultSenderId = 2131820618;

        public static int google_api_key = 2131820619;

        public static int google_app_id = 2131820620;

        public static int google_crash_reporting_api_key = 2131820621;

        public static int google_storage_bucket = 2131820622;

        public static int project_id = 2131820747;

        public static int titulo = 2131820755;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_LogPaxEventos = 2131886168;

        public static int Theme_LogPaxEventos = 2131886700;

        public static int Theme_Transparent = 2131886778;

        public static int Widget_App_MaterialButton = 2131886899;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;

        public static int data_extraction_rules = 2132017153;

        public static int file_paths = 2132017154;

        public static int nfc_tech_filter = 2132017159;

        private xml() {}
    }
}
