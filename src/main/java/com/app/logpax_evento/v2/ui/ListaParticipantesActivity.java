/*
 * Lists the current event's participants, optionally for one route, and narrows them with filter
 * buttons, a text search or a "filtro" extra. The list comes from ListaParticipantesViewModel's
 * LiveData. Before the adapter gets each non-empty emission, PaxHelper.atualizarCheckinRealizado
 * runs over it with the checkpoint and pending-checkin DAOs. In pick mode (extra "selecionar")
 * tapping a participant returns its "autenticacao" and closes the screen. Swiping any row opens
 * LeituraPulseiraActivity in "associacao_pax" mode for that participant.
 */
package com.app.logpax_evento.v2.ui;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.helper.PaxHelper;

import java.util.ArrayList;
import java.util.Objects;

public class ListaParticipantesActivity extends AppCompatActivity {

    private RecyclerView recycler;
    private PaxAdapter adapter;
    private EditText editSearch;
    private ListaParticipantesViewModel viewModel;
    private boolean selecionar = false;
    private AppDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_lista_participantes);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // The database instance supplies the two DAOs passed to PaxHelper for each list emission.
        db = AppDatabase.getInstance(this);

        selecionar = getIntent().getBooleanExtra("selecionar", false);
        recycler = findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // In pick mode the row listener sets RESULT_OK with the participant's code and closes; in
        // browse mode no listener is passed and the flag is false.
        if (selecionar) {
            adapter = new PaxAdapter(this, new ArrayList<>(), pax -> {
                Intent result = new Intent();
                result.putExtra("autenticacao", pax.getAutenticacao());
                setResult(RESULT_OK, result);
                finish();
            }, true);
        } else {
            adapter = new PaxAdapter(this, new ArrayList<>(), null, false);
        }

        recycler.setAdapter(adapter);

        // ViewModel
        viewModel = new ViewModelProvider(this).get(ListaParticipantesViewModel.class);

        // -1 means no route was given; the same value is later passed to PaxHelper as is.
        int rotaId = getIntent().getIntExtra("rotaId", -1);
        // The ViewModel loaded its initial list in its constructor with rotaId -1: a given route
        // loads that route's list again.
        if (rotaId != -1) {
            viewModel.setRotaId(rotaId);
            viewModel.filtrarTodos();
        }

        // Null or empty lists skip the check-in update and go straight to the adapter. A non-empty
        // list needs a logged-in session, since requireNonNull throws without one.
        viewModel.getParticipantes().observe(this, paxList -> {

            if (paxList != null && !paxList.isEmpty()) {
                PaxHelper.atualizarCheckinRealizado(paxList,
                        Objects.requireNonNull(App.sessionManager.getValue()).getEventoId(),
                        rotaId, db.checkpointDao(), db.pendingCheckinDao());
            }

            adapter.updateList(paxList);
        });

        // Swipe para associar pulseira
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh1, @NonNull RecyclerView.ViewHolder vh2) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int dir) {
                // The participant is taken from the ViewModel's current list at the adapter
                // position, so this relies on both holding the same emission in the same order.
                int pos = vh.getAdapterPosition();
                Intent intent = new Intent(ListaParticipantesActivity.this, LeituraPulseiraActivity.class);
                intent.putExtra("mode", "associacao_pax");
                intent.putExtra("pax", viewModel.getParticipantes().getValue().get(pos));

                startActivity(intent);
                // A swiped row stays off screen until it is rebound; notifying the change draws it
                // back in place while the wristband screen opens.
                adapter.notifyItemChanged(pos);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                // Paints the revealed strip: a right swipe fills from the item's left edge to x =
                // dX, and a left swipe fills the last |dX| pixels, e.g. right 1080 with dX -300
                // covers 780 to 1080.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    Paint paint = new Paint();
                    paint.setColor(Color.parseColor("#FFBB33"));
                    View itemView = viewHolder.itemView;

                    if (dX > 0) {
                        c.drawRect(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom(), paint);
                    } else {
                        c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint);
                    }

                    Paint textPaint = new Paint();
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextSize(40);
                    textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    String text = "Associar Pulseira";
                    float textWidth = textPaint.measureText(text);

                    // The label sits 50 px in from the edge being uncovered. The baseline is the
                    // row's vertical middle plus 15, e.g. top 0 and height 200 gives y = 115,
                    // roughly centring 40 px text.
                    float textX = (dX > 0) ? itemView.getLeft() + 50 : itemView.getRight() - textWidth - 50;
                    float textY = itemView.getTop() + (itemView.getHeight() / 2f) + 15;

                    c.drawText(text, textX, textY, textPaint);
                }
            }
        };
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(recycler);

        Button btnTodos = findViewById(R.id.btnTodos);
        Button btnRealizados = findViewById(R.id.btnRealizados);
        Button btnRestantes = findViewById(R.id.btnRestantes);
        Button btnSemPulseira = findViewById(R.id.btnSemPulseira);
        ImageView btnBack = findViewById(R.id.btnBack);
        editSearch = findViewById(R.id.editSearch);

        // Botões de filtros
        btnTodos.setOnClickListener(v -> {
            viewModel.filtrarTodos();
            destacarBotao(btnTodos, btnRealizados, btnRestantes, btnSemPulseira);
        });

        btnRealizados.setOnClickListener(v -> {
            viewModel.filtrarRealizados();
            destacarBotao(btnRealizados, btnTodos, btnRestantes, btnSemPulseira);
        });

        btnRestantes.setOnClickListener(v -> {
            viewModel.filtrarRestantes();
            destacarBotao(btnRestantes, btnTodos, btnRealizados, btnSemPulseira);

        });

        btnSemPulseira.setOnClickListener(v -> {
            viewModel.filtrarSemPulseira();
            destacarBotao(btnSemPulseira, btnTodos, btnRealizados, btnRestantes);
        });

        btnBack.setOnClickListener(v -> finish());

        // Botão de busca
        findViewById(R.id.btnSearch).setOnClickListener(v -> {
            String query = editSearch.getText().toString().trim();
            viewModel.buscar(query);
        });

// Aplica filtro imediatamente se houver parâmetro "filtro"
        String filtro = getIntent().getStringExtra("filtro");
        // Maps the launcher's "filtro" value to the same action and highlight as the matching
        // button; a null or unknown value keeps the list already loaded.
        if (filtro != null) {
            switch (filtro) {
                case "total":
                    viewModel.filtrarTodos();
                    destacarBotao(btnTodos, btnRealizados, btnRestantes, btnSemPulseira);
                    break;
                case "lido":
                    viewModel.filtrarRealizados();
                    destacarBotao(btnRealizados, btnTodos, btnRestantes, btnSemPulseira);
                    break;
                case "restantes":
                    viewModel.filtrarRestantes();
                    destacarBotao(btnRestantes, btnTodos, btnRealizados, btnSemPulseira);
                    break;
                case "sem_pulseira":
                    viewModel.filtrarSemPulseira();
                    destacarBotao(btnSemPulseira, btnTodos, btnRealizados, btnRestantes);
                    break;
            }
        }

    }

    /**
     * Passing null as the typeface keeps the default family and changes only the style.
     */
    private void destacarBotao(Button selecionado, Button... outros) {
        selecionado.setTypeface(null, Typeface.BOLD);
        for (Button b : outros) b.setTypeface(null, Typeface.NORMAL);
    }

    public void voltar(View v) {
        finish();
    }
}
