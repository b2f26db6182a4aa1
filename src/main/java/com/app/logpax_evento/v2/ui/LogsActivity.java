/*
 * Screen that shows the rows of the log table in a RecyclerView and acts on them through
 * LogManager. onCreate reads every row once into the list field and hands that same list to
 * LogAdapter. It then wires the buttons: share writes an export file and offers its Uri through a
 * chooser, and clear empties storage, then the shared list, then redraws. The adapter only reads
 * the list, so this activity is the one place that changes it.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.databinding.ActivityLogsBinding;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.LogModel;
import com.app.logpax_evento.v2.utils.LogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the stored log lines (newest first), shares them as LogManager's export file, and clears them.
 */
public class LogsActivity extends AppCompatActivity {

    /**
     * Shared with LogAdapter by reference, so clearing it here is what empties the screen.
     */
    private final List<LogModel> logs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ActivityLogsBinding binding = ActivityLogsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // EdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets to keep the header and buttons clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        LogManager logManager = LogManager.getInstance(this);
        // Loaded once, in onCreate; rows written later appear only after the activity is created
        // again.
        logs.addAll(AppDatabase.getInstance(this).logDao().getAll());
        LogAdapter adapter = new LogAdapter(logs);
        binding.recyclerLogs.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLogs.setAdapter(adapter);

        // Observed with this activity as lifecycle owner; a null session leaves the operator label
        // unchanged.
        App.sessionManager.observe(this, s -> {
            if (s != null) binding.txtUsuario.setText("\uD83D\uDC64 Operador: " + s.getUserName());
        });

        binding.iconHeader.setOnClickListener(v -> finish());

        binding.btnCompartilharLogs.setOnClickListener(v -> {
            try {
                // exportarParaArquivo writes the export and getUriParaArquivo turns the result
                // into a Uri that can be handed to another app. Any exception along the way ends
                // in the toast below instead of the chooser.
                Uri uri = logManager.getUriParaArquivo(logManager.exportarParaArquivo());
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this flag the app that receives the intent could not open the shared
                // Uri.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, "Compartilhar logs"));
            } catch (Exception e) {
                Toast.makeText(this, "Erro ao exportar logs: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

        // Storage is cleared before the in-memory list so the table and screen agree.
        // notifyDataSetChanged is used because the whole list changed at once.
        binding.btnZerarLogs.setOnClickListener(v -> {
            logManager.clearLogs();
            logs.clear();
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Binds each LogModel to an item_log row with its formatted time and message. It holds the
     * caller's list itself, not a copy.
     */
    static class LogAdapter extends RecyclerView.Adapter<LogAdapter.Holder> {
        private final List<LogModel> itens;
        /**
         * Built once per adapter and reused on every bind, giving day/month/year with 24-hour time
         * in the device locale.
         */
        private final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());

        LogAdapter(List<LogModel> itens) {
            this.itens = itens;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            LogModel log = itens.get(position);
            holder.tvLogTime.setText(sdf.format(new Date(log.getTimestamp())));
            holder.tvLogMsg.setText(log.getMensagem());
        }

        @Override
        public int getItemCount() {
            return itens.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView tvLogTime, tvLogMsg;

            Holder(View itemView) {
                super(itemView);
                tvLogTime = itemView.findViewById(R.id.tvLogTime);
                tvLogMsg = itemView.findViewById(R.id.tvLogMsg);
            }
        }
    }
}
